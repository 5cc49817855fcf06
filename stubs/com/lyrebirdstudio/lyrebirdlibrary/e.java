// Stand-in for an outside effect library's label table (known only through its callers).
package com.lyrebirdstudio.lyrebirdlibrary;

public class e {

    public static final String[] b = {
            "Gray", "Sepia", "Invert", "BGR", "GBR", "BRG", "Vivid", "Muted", "Bright",
            "Dark", "Contrast", "Soft", "Warm", "Cool", "Red", "Green", "Blue", "Vintage",
            "Polaroid", "Kodak", "Techno", "Night", "Cyano", "Ruby", "Lomo", "Fade", "Noir",
            "Pastel", "Golden", "Purple", "Emerald", "Sunset", "Infrared", "Negative"
    };
}
