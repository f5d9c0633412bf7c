// Stand-in for the Chartboost Mediation start options (no option is used).
package com.chartboost.heliumsdk;

public class HeliumInitializationOptions {
}
