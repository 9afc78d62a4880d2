// Stand-in for the maker's UI kit (uikit): the base of a page's list forms, such as its tab strip.
package com.youku.uikit.form.impl;

import android.view.ViewGroup;

import com.youku.raptor.framework.RaptorContext;
import com.youku.uikit.form.FormBase;

public abstract class BaseListForm extends FormBase {
    public BaseListForm(RaptorContext raptorContext, ViewGroup rootView) {
        super(raptorContext, rootView);
    }
}
