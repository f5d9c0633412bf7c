// Stand-in for a Firebase file-backed store (renamed): the context and the name of its file.
package com.chartboost.heliumsdk.impl;

import android.content.Context;

public class FileStore {
    public final Context context;
    public final String fileName;

    public FileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
