/*
 * Holds the static FileOperator, a RaptorFileOperator by default, that DirHelper uses for each
 * directory level.
 */
package app.storage.dir;

import app.storage.dir.impl.RaptorFileOperator;

public class FileOperatorProvider {

    public static FileOperator operator = new RaptorFileOperator();

    public static FileOperator getOperator() {
        return operator;
    }
}
