/*
 * Supplies colour values for the add-text screen: a fixed list of solid colours for the swatch
 * strip and a table of gradient colour stops. The panel looks gradients up by position through
 * gradient, while each named accessor returns one fixed row of the same table. The names and the
 * positions must therefore stay in step. All values are ARGB ints with an alpha byte of FF.
 */
package run.photo.editor.seashell.utils;

import java.util.Arrays;
import java.util.List;

/**
 * The solid colours of the add-text colour strip and the gradients of its multi-colour panel.
 */
public class GradientColors {

    /**
     * These opaque ARGB constants are shared by the solid list and the gradient rows.
     */
    static final int RED = 0xFFF44336;
    static final int PINK = 0xFFE91E63;
    static final int PURPLE = 0xFF9C27B0;
    static final int BLUE = 0xFF2196F3;
    static final int LIGHT_BLUE = 0xFF03A9F4;
    static final int CYAN = 0xFF00BCD4;
    static final int TEAL = 0xFF009688;
    static final int GREEN = 0xFF4CAF50;
    static final int LIGHT_GREEN = 0xFF8BC34A;
    static final int YELLOW = 0xFFFFEB3B;
    static final int ORANGE = 0xFFFF9800;
    static final int DEEP_ORANGE = 0xFFFF5722;
    static final int GREY = 0xFF9E9E9E;
    static final int BLUE_GREY = 0xFF607D8B;

    /**
     * Black and white come first, so swatch index 2 is RED. Arrays.asList gives a fixed-size list,
     * and getColors hands out this same instance.
     */
    static final List<Integer> COLORS = Arrays.asList(0xFF000000, 0xFFFFFFFF, RED, PINK, PURPLE, BLUE, LIGHT_BLUE,
            CYAN, TEAL, GREEN, LIGHT_GREEN, YELLOW, ORANGE, DEEP_ORANGE, GREY, BLUE_GREY, 0xFF795548);

    // In the order of the multi-colour panel's positions.
    static final int[][] GRADIENTS = {
            {RED, ORANGE, YELLOW, GREEN, BLUE, 0xFF3F51B5, PURPLE},
            {YELLOW, ORANGE},
            {RED, BLUE},
            {ORANGE, PINK},
            {TEAL, GREY},
            {CYAN, BLUE},
            {YELLOW, GREEN},
            {LIGHT_BLUE, GREEN},
            {DEEP_ORANGE, BLUE_GREY},
            {DEEP_ORANGE, PURPLE},
            {TEAL, PINK},
            {PURPLE, ORANGE},
            {TEAL, LIGHT_BLUE},
            {CYAN, LIGHT_GREEN},
    };

    public static List<Integer> getColors() {
        return COLORS;
    }

    /**
     * There is no range check, so positions outside 0..13 throw ArrayIndexOutOfBoundsException.
     * The returned row is the shared array itself, so writing into it changes the gradient for
     * every later caller.
     */
    public static int[] gradient(int position) {
        return GRADIENTS[position];
    }

    /**
     * Row 0 is the only entry with seven stops, and every other row has two.
     */
    public static int[] rainbowGradient() {
        return GRADIENTS[0];
    }

    public static int[] yellowOrangeGradient() {
        return GRADIENTS[1];
    }

    public static int[] redBlueGradient() {
        return GRADIENTS[2];
    }

    public static int[] orangePinkGradient() {
        return GRADIENTS[3];
    }

    public static int[] tealGreyGradient() {
        return GRADIENTS[4];
    }

    public static int[] cyanBlueGradient() {
        return GRADIENTS[5];
    }

    public static int[] yellowGreenGradient() {
        return GRADIENTS[6];
    }

    public static int[] ltBlueGreenGradient() {
        return GRADIENTS[7];
    }

    public static int[] dpOrangeBlueGreyGradient() {
        return GRADIENTS[8];
    }

    public static int[] dpOrangePurpleGradient() {
        return GRADIENTS[9];
    }

    public static int[] tealPinkGradient() {
        return GRADIENTS[10];
    }

    public static int[] purpleOrangeGradient() {
        return GRADIENTS[11];
    }

    public static int[] tealLightBlueGradient() {
        return GRADIENTS[12];
    }

    /**
     * Index 13 is the last row of the table.
     */
    public static int[] cyanLightGreenGradient() {
        return GRADIENTS[13];
    }
}
