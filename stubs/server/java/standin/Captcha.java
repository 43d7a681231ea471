// Stand-in for the platform server's captcha: draws a digit code into a PNG with its own pixel font (no system fonts needed).
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

class Captcha {

    /** 5x7 glyphs of the digits 0-9, one string of 7 rows per digit. */
    private static final String[] DIGITS = {
            "01110100011001110101110011000101110", "00100011000010000100001000010001110",
            "01110100010000100010001000100011111", "11111000100010000010000011000101110",
            "00010001100101010010111110001000010", "11111100001111000001000011000101110",
            "00110010001000011110100011000101110", "11111000010001000100010000100001000",
            "01110100011000101110100011000101110", "01110100011000101111000010001001100"};
    private static final int SCALE = 4;

    static String newCode(Random random, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    static byte[] png(String code, Random random) throws IOException {
        int w = code.length() * 7 * SCALE + 4 * SCALE;
        int h = 11 * SCALE;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, w, h);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(160) + 60, random.nextInt(160) + 60, random.nextInt(160) + 60));
            g.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h));
        }
        for (int c = 0; c < code.length(); c++) {
            String glyph = DIGITS[code.charAt(c) - '0'];
            int x0 = 2 * SCALE + c * 7 * SCALE;
            int y0 = (2 + random.nextInt(3)) * SCALE - SCALE;
            g.setColor(new Color(random.nextInt(100), random.nextInt(100), random.nextInt(120)));
            for (int i = 0; i < 35; i++) {
                if (glyph.charAt(i) == '1') {
                    g.fillRect(x0 + (i % 5) * SCALE, y0 + (i / 5) * SCALE, SCALE, SCALE);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
