// Stand-in for the maker's UI kit (uikit): base of the kit's forms.
package com.youku.uikit.form;

import android.view.ViewGroup;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Form;

public abstract class FormBase extends Form {
    public FormBase(RaptorContext raptorContext, ViewGroup rootView) {
        super(raptorContext, rootView);
    }
}
