/*
 * Orders MovieRecord values by their episode index, delegating the int comparison to CompareUtils;
 * RecordLoadSubscriber sorts its merged record list with it.
 */
package app.episode.dialog;

import app.bluray.playability.CompareUtils;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import java.util.Comparator;

public class RecordIndexComparator implements Comparator<MovieRecord> {

        /**
         * Only stored; compare does not read it.
         */
        public final RecordLoadSubscriber owner;

        public RecordIndexComparator(RecordLoadSubscriber owner) {
            this.owner = owner;
        }

        @Override
        public int compare(MovieRecord lhs, MovieRecord rhs) {
            return CompareUtils.compareInts(lhs.getIndex(), rhs.getIndex());
        }

    }
