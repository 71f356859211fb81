/*
 * Defines eight package-private integer constants, STATE_1 through STATE_8, valued 1 to 8.
 */
package com.google.gson.stream;

final class PeekState {
   static final int STATE_8 = 8;
   static final int STATE_7 = 7;
   static final int STATE_6 = 6;
   static final int STATE_5 = 5;
   static final int STATE_4 = 4;
   static final int STATE_3 = 3;
   static final int STATE_2 = 2;
   static final int STATE_1 = 1;
}
