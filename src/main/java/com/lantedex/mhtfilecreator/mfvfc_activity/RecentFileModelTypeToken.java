/*
 * Gson type token capturing MFVFC_RecentFileModel, used to deserialize a single stored recent-file
 * record.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import com.google.gson.reflect.TypeToken;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_RecentFileModel;

class RecentFileModelTypeToken extends TypeToken<MFVFC_RecentFileModel> {
    public RecentFileModelTypeToken() {
    }
}
