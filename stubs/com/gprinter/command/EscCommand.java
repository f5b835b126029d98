// Stand-in for the Gprinter SDK (a vendor jar, not served by any registry): builds ESC/POS receipt-printer commands into a byte list.
package com.gprinter.command;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public class EscCommand {

    /** Text is sent in the printers' Chinese code page. */
    private static final String CHARSET = "GB2312";

    public enum ENABLE {
        OFF(0);

        final int value;

        ENABLE(int value) {
            this.value = value;
        }
    }

    public enum FONT {
        FONTA(0), FONTB(1);

        final int value;

        FONT(int value) {
            this.value = value;
        }
    }

    public enum HRI_POSITION {
        BELOW(2);

        final int value;

        HRI_POSITION(int value) {
            this.value = value;
        }
    }

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1);

        final int value;

        JUSTIFICATION(int value) {
            this.value = value;
        }
    }

    private final Vector<Byte> command = new Vector<>();

    private void add(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }

    private void add(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    private static byte[] encode(String text) {
        try {
            return text.getBytes(CHARSET);
        } catch (UnsupportedEncodingException e) {
            return text.getBytes();
        }
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    public void addText(String text) {
        add(encode(text));
    }

    /** LF: print the buffer and feed one line. */
    public void addPrintAndLineFeed() {
        add(0x0A);
    }

    /** ESC d n: print and feed n lines. */
    public void addPrintAndFeedLines(byte n) {
        add(0x1B, 0x64, n);
    }

    /** ESC a n. */
    public void addSelectJustification(JUSTIFICATION just) {
        add(0x1B, 0x61, just.value);
    }

    /** ESC ! n: font, emphasized, double height, double width, underline. */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth,
                                    ENABLE underline) {
        int n = font.value | (emphasized.value << 3) | (doubleHeight.value << 4) | (doubleWidth.value << 5)
                | (underline.value << 7);
        add(0x1B, 0x21, n);
    }

    /** ESC M n. */
    public void addSelectCharacterFont(FONT font) {
        add(0x1B, 0x4D, font.value);
    }

    /** GS H n: where the human-readable barcode text goes. */
    public void addSelectPrintingPositionForHRICharacters(HRI_POSITION position) {
        add(0x1D, 0x48, position.value);
    }

    /** GS h n: barcode height in dots. */
    public void addSetBarcodeHeight(byte height) {
        add(0x1D, 0x68, height);
    }

    /** GS w n: barcode module width. */
    public void addSetBarcodeWidth(byte width) {
        add(0x1D, 0x77, width);
    }

    /** Prefixes content with the CODE128 code-set-B selector, as addCODE128 expects. */
    public String genCode128(String content) {
        return "{B" + content;
    }

    /** GS k 73 n d1..dn: a CODE128 barcode (content starts with its code-set selector). */
    public void addCODE128(String content) {
        byte[] data = encode(content);
        add(0x1D, 0x6B, 0x49, data.length);
        add(data);
    }

    /** GS ( k 3 0 49 69 n: QR error correction level (48..51 = L, M, Q, H). */
    public void addSelectErrorCorrectionLevelForQRCode(byte level) {
        add(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, level);
    }

    /** GS ( k 3 0 49 67 n: QR module size in dots. */
    public void addSelectSizeOfModuleForQRCode(byte size) {
        add(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, size);
    }

    /** GS ( k pL pH 49 80 48 d1..dk: stores the QR code data. */
    public void addStoreQRCodeData(String content) {
        byte[] data = encode(content);
        int len = data.length + 3;
        add(0x1D, 0x28, 0x6B, len & 0xFF, (len >> 8) & 0xFF, 0x31, 0x50, 0x30);
        add(data);
    }

    /** GS ( k 3 0 49 81 48: prints the stored QR code. */
    public void addPrintQRCode() {
        add(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30);
    }
}
