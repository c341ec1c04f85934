// Stand-in for AndEngine's Text: a shape holding its text; its size is estimated from the font size
// (half the size per character of the longest line, the size per line). As in AndEngine, the first text
// sets how many characters it can hold, and a longer text later throws. Draws nothing.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape {
    private final Font mFont;
    private final int mCharactersMaximum;
    private CharSequence mText;

    public Text(float pX, float pY, Font pFont, CharSequence pText, TextOptions pTextOptions,
                VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        mFont = pFont;
        mCharactersMaximum = pText.length();
        setText(pText);
    }

    public CharSequence getText() {
        return mText;
    }

    public void setText(CharSequence pText) {
        if (pText.length() > mCharactersMaximum) {
            throw new IllegalStateException("Text holds " + mCharactersMaximum + " characters, not " + pText.length());
        }
        mText = pText;
        String[] lines = pText.toString().split("\n", -1);
        int longest = 0;
        for (String line : lines) {
            longest = Math.max(longest, line.length());
        }
        mWidth = longest * mFont.getSize() / 2;
        mHeight = lines.length * mFont.getSize();
    }
}
