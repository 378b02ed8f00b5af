// Stand-in for Play services Vision's TextBlock (com.google.android.gms.vision.text.TextBlock):
// one recognised paragraph.
package com.google.android.gms.vision.text;

public class TextBlock {
    private final String value;

    public TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
