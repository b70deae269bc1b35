// Stand-in for me.devilsen.czxing.code.CodeResult (CZXing barcode library, native; not served).
package me.devilsen.czxing.code;

/** A code found in an image: its text. */
public class CodeResult {

    private final String text;

    CodeResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
