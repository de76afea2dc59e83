/*
 * Focus listener that ignores every focus change, since its method body is empty.
 */
package com.lantedex.mhtfilecreator.mfvfc_creator;

import android.view.View;

public final class EmptyFocusChangeListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean z) {
    }
}
