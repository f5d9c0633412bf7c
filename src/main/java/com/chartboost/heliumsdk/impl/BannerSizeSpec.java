/*
 * Feeds fixed sizing values to SizeSpecBase for a ten-column layout whose spacing drops by one
 * after the ninth column.
 */
package com.chartboost.heliumsdk.impl;

public final class BannerSizeSpec extends SizeSpecBase {
   public BannerSizeSpec() {
      super(1558, 620, 22, 22, 36, -1, 62, false);
   }

   @Override
   public final int getSpacing(int index) {
      int spacing;
      // Indices 0 through 8, and any negative index, give 156; 9 and above give 155, so ten
      // columns sum to 9 × 156 + 155 = 1559.
      if (index <= 8) {
         spacing = 156;
      } else {
         spacing = 155;
      }

      return spacing;
   }

   @Override
   public final int getColumnCount() {
      return 10;
   }
}
