/*
 * Holds seventeen public int constants that give the names the consecutive values 0 to 16 in
 * alphabetical order, starting with _all at 0; the class has no methods or instance state.
 */
package com.teldatia;

public class BR {
  public static final int _all = 0;

  public static final int config = 1;

  public static final int configHandler = 2;

  public static final int customHandler = 3;

  public static final int enabled = 4;

  public static final int exchange = 5;

  public static final int exchangeList = 6;

  public static final int fluidChange = 7;

  public static final int fluidUnits = 8;

  public static final int mealExchangeTargets = 9;

  public static final int name = 10;

  public static final int stringUtil = 11;

  public static final int target = 12;

  public static final int targetMax = 13;

  public static final int targetMin = 14;

  public static final int typeDailyGoal = 15;

  /**
   * useRange is the highest value, 16, so the values run from 0 to 16 with no gaps.
   */
  public static final int useRange = 16;
}
