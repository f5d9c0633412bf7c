// Stand-in for a datatransport log-request part (renamed); named only.
package com.chartboost.heliumsdk.impl;

public class RecordMetadata {
}
