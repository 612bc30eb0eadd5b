/*
 * Holds a reference to a call info screen along with integer constants from zero through eight,
 * which carry no behavior here.
 */
package app.ui;

public class ResultCodes {

    public final CallInfoScreen holder;
    public static final int codeTwo = 2;
    public static final int codeFour = 4;
    public static final int codeThree = 3;
    public static final int codeFive = 5;
    public static final int codeEight = 8;
    public static final int codeZero = 0;
    public static final int codeSeven = 7;
    public static final int codeOne = 1;
    public static final int codeSix = 6;

    public ResultCodes(CallInfoScreen holder) {
        this.holder = holder;
    }


}
