/*
 * Keeps the statement both in the program base class and in its own field so executeUpdate can
 * call executeUpdateDelete, which returns how many rows the statement changed.
 */
package com.chartboost.heliumsdk.impl;

import android.database.sqlite.SQLiteStatement;

/**
 * Wraps an Android SQLite statement.
 */
public final class SqliteStatementWrapper extends SqliteProgramWrapper
{
    public final SQLiteStatement statement;
    
    public SqliteStatementWrapper(final SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }
    
    public final int executeUpdate() {
        return this.statement.executeUpdateDelete();
    }

}
