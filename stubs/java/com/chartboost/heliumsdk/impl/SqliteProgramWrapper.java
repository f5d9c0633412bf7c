// Stand-in for androidx.sqlite's FrameworkSQLiteProgram (renamed): keeps the framework program.
package com.chartboost.heliumsdk.impl;

import android.database.sqlite.SQLiteProgram;

public class SqliteProgramWrapper {
    public final SQLiteProgram delegate;

    public SqliteProgramWrapper(SQLiteProgram delegate) {
        this.delegate = delegate;
    }
}
