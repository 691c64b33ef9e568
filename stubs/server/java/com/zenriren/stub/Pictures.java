// Part of the server stand-in (see StubServer): the maker's server can't be had.
package com.zenriren.stub;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.Random;

/**
 * Pictures the server draws from the record they show.
 */
final class Pictures {

    private Pictures() {
    }

    /** The captcha: its characters, each a little turned, over a few noise lines. */
    static BufferedImage captcha(String code, Random random) {
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = start(image, new Color(0xF2F6FA), new Color(0xF2F6FA));
        g.setStroke(new BasicStroke(1.2f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(0xB0B0B0) | 0x404040));
            g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < code.length(); i++) {
            AffineTransform saved = g.getTransform();
            g.translate(12 + i * 26, 33);
            g.rotate((random.nextDouble() - 0.5) * 0.5);
            g.setColor(new Color(random.nextInt(0x70), random.nextInt(0x70), 0x40 + random.nextInt(0x80)));
            g.drawString(String.valueOf(code.charAt(i)), 0, 0);
            g.setTransform(saved);
        }
        g.dispose();
        return image;
    }

    /** The splash picture: width px wide, 16:9 upright, the lines of text centred on a gradient. */
    static BufferedImage welcome(String text, int width) {
        int height = width * 16 / 9;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = start(image, new Color(0x1B96D5), new Color(0x0B5FA5));
        String[] lines = text.split("\n");
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(12, width / 14)));
        FontMetrics metrics = g.getFontMetrics();
        int lineHeight = metrics.getHeight() * 3 / 2;
        int y = height / 3 - lineHeight * (lines.length - 1) / 2;
        for (String line : lines) {
            g.drawString(line, (width - metrics.stringWidth(line)) / 2, y);
            y += lineHeight;
        }
        g.dispose();
        return image;
    }

    /** A partner card (data downloads): the name large, then the lines, on a gradient. */
    static BufferedImage card(String name, String[] lines) {
        BufferedImage image = new BufferedImage(480, 270, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = start(image, new Color(0x1B96D5), new Color(0x0B5FA5));
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 36));
        g.drawString(name, 32, 80);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 22));
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 32, 150 + i * 40);
        }
        g.dispose();
        return image;
    }

    /** A pay code: a QR-like grid of squares drawn from the pay text, the text beneath. */
    static BufferedImage payCode(String text) {
        int cells = 25;
        int cell = 8;
        int left = (300 - cells * cell) / 2;
        BufferedImage image = new BufferedImage(300, cells * cell + 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = start(image, Color.WHITE, Color.WHITE);
        Random bits = new Random(text.hashCode());
        g.setColor(Color.BLACK);
        for (int y = 0; y < cells; y++) {
            for (int x = 0; x < cells; x++) {
                boolean corner = y < 8 && (x < 8 || x >= cells - 8) || y >= cells - 8 && x < 8;
                if (!corner && bits.nextBoolean()) {
                    g.fillRect(left + x * cell, 16 + y * cell, cell, cell);
                }
            }
        }
        for (int[] at : new int[][]{{0, 0}, {cells - 7, 0}, {0, cells - 7}}) {
            int x = left + at[0] * cell;
            int y = 16 + at[1] * cell;
            g.setColor(Color.BLACK);
            g.fillRect(x, y, 7 * cell, 7 * cell);
            g.setColor(Color.WHITE);
            g.fillRect(x + cell, y + cell, 5 * cell, 5 * cell);
            g.setColor(Color.BLACK);
            g.fillRect(x + 2 * cell, y + 2 * cell, 3 * cell, 3 * cell);
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
        g.drawString(text, Math.max(4, (300 - g.getFontMetrics().stringWidth(text)) / 2), cells * cell + 44);
        g.dispose();
        return image;
    }

    private static Graphics2D start(BufferedImage image, Color top, Color bottom) {
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, top, 0, image.getHeight(), bottom));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        return g;
    }
}
