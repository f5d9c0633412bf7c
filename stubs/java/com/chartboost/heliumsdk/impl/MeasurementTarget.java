// Stand-in for the common base of GMS measurement's zzim and zzhx (renamed); named only.
package com.chartboost.heliumsdk.impl;

public interface MeasurementTarget {
}
