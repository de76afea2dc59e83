/*
 * Gson type token capturing MFVFC_RecentFileModel, so Gson can read one recent-file record back.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import com.google.gson.reflect.TypeToken;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_RecentFileModel;

class RecentFileModelListTypeToken extends TypeToken<MFVFC_RecentFileModel> {
    public RecentFileModelListTypeToken() {
    }
}
