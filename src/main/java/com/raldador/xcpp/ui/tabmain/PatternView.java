/*
 * Draws a grid of bead cells, each stored as an index into BeadPalette, scaled and centred to fit
 * the view, and lets a tap set a cell to the selected index. Cell i sits at column i % width and
 * row i / width, and every method here uses that layout. The grid lives as a list of whole
 * snapshots with step marking the one shown. Each paint or flip goes through edit, which drops any
 * undone snapshots and appends a new one, while undo and redo only move step. setPattern replaces
 * everything and starts the history again.
 */
package com.raldador.xcpp.ui.tabmain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raldador.xcpp.ui.tabmain.core.BeadPalette;

import java.util.ArrayList;
import java.util.List;

/**
 * The bead grid. Each cell holds a palette index, row by row; a tap paints the cell in the chosen
 * colour. Every edit (a paint or a flip) is kept, so undo/redo step back and forth through them.
 */
public class PatternView extends View {
    /**
     * The size starts at 1 so that cellSize and the index maths never divide by zero before
     * setPattern is called.
     */
    private int patternWidth = 1;
    private int patternHeight = 1;
    private int selectIndex = 0;
    /** Each entry is the grid after one edit; step points at the one shown. */
    private final List<int[]> history = new ArrayList<>();
    /**
     * The invariant is 0 <= step < history.size(); undo, redo and edit keep it, and every read
     * uses history.get(step).
     */
    private int step = 0;
    private final Paint cellPaint = new Paint();
    private final Paint linePaint = new Paint();

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        // A 1×1 blank grid ensures history is never empty, even before the owner supplies a
        // pattern.
        setPattern(1, 1, new int[1]);
    }

    /** Shows the given cells as the first step; nothing to go back to. */
    public void setPattern(int width, int height, int[] indexes) {
        patternWidth = width;
        patternHeight = height;
        history.clear();
        // Cloning stops later writes to the caller's array from changing the first step.
        history.add(indexes.clone());
        step = 0;
        invalidate();
    }

    /** The palette index that a tap paints with. */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getPatternWidth() {
        return patternWidth;
    }

    public int getPatternHeight() {
        return patternHeight;
    }

    public int[] getIndexes() {
        // The copy lets callers change the result without altering a stored step.
        return history.get(step).clone();
    }

    public void undo() {
        if (step > 0) {
            step--;
            invalidate();
        }
    }

    public void redo() {
        if (step < history.size() - 1) {
            step++;
            invalidate();
        }
    }

    public void flipHorizontal() {
        int[] cells = history.get(step);
        int[] flipped = new int[cells.length];
        for (int i = 0; i < cells.length; i++) {
            // This mirrors each row left to right. For width 3, cell i=3 (row 1, column 0) takes
            // cells[1*3 + 3 - 1 - 0] = cells[5], the last cell of the same row.
            flipped[i] = cells[(i / patternWidth) * patternWidth + patternWidth - 1 - i % patternWidth];
        }
        edit(flipped);
    }

    public void flipVertical() {
        int[] cells = history.get(step);
        int[] flipped = new int[cells.length];
        for (int i = 0; i < cells.length; i++) {
            // This mirrors the rows top to bottom. For width 3 and height 2, cell i=1 (row 0,
            // column 1) takes cells[(2 - 1 - 0)*3 + 1] = cells[4], the same column in the bottom
            // row.
            flipped[i] = cells[(patternHeight - 1 - i / patternWidth) * patternWidth + i % patternWidth];
        }
        edit(flipped);
    }

    /** The grid at cellSize pixels a cell, for the thumbnail. */
    public Bitmap createBitmap(int cellSize) {
        // The bitmap has exactly width*cellSize by height*cellSize pixels and is drawn from the
        // origin without grid lines. With cellSize 10, a 29×29 grid gives 290×290.
        Bitmap bitmap = Bitmap.createBitmap(patternWidth * cellSize, patternHeight * cellSize, Bitmap.Config.ARGB_8888);
        drawCells(new Canvas(bitmap), cellSize, 0, 0);
        return bitmap;
    }

    /** A new step after the one shown; the steps that were undone are dropped. */
    private void edit(int[] cells) {
        // Clearing the sublist after step throws away the redo branch, so a new edit after an undo
        // can't be redone past.
        history.subList(step + 1, history.size()).clear();
        history.add(cells);
        step++;
        invalidate();
    }

    private float cellSize() {
        // The smaller ratio keeps the whole grid inside the view. A 300×600 view with a 29×29 grid
        // gives min(10.34, 20.69) = 10.34 pixels a cell.
        return Math.min((float) getWidth() / patternWidth, (float) getHeight() / patternHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellSize = cellSize();
        // Half of the unused space goes on each side, which centres the grid. The same offsets are
        // recomputed in onTouchEvent.
        float left = (getWidth() - cellSize * patternWidth) / 2;
        float top = (getHeight() - cellSize * patternHeight) / 2;
        drawCells(canvas, cellSize, left, top);
        // The loop uses <= so that width + 1 lines are drawn, including both outer borders; the
        // row loop below does the same.
        for (int x = 0; x <= patternWidth; x++) {
            canvas.drawLine(left + x * cellSize, top, left + x * cellSize, top + patternHeight * cellSize, linePaint);
        }
        for (int y = 0; y <= patternHeight; y++) {
            canvas.drawLine(left, top + y * cellSize, left + patternWidth * cellSize, top + y * cellSize, linePaint);
        }
    }

    private void drawCells(Canvas canvas, float cellSize, float left, float top) {
        int[] cells = history.get(step);
        for (int i = 0; i < cells.length; i++) {
            float x = left + (i % patternWidth) * cellSize;
            float y = top + (i / patternWidth) * cellSize;
            // A cell index outside the palette's range makes colorAt throw.
            cellPaint.setColor(BeadPalette.colorAt(cells[i]).argb);
            canvas.drawRect(x, y, x + cellSize, y + cellSize, cellPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming ACTION_DOWN is needed for the view to receive the ACTION_UP that does the
        // painting.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        performClick();
        float cellSize = cellSize();
        // This inverts the onDraw layout to find the tapped column. floor makes a tap left of or
        // above the grid negative, so the bounds check below rejects it. With cellSize 10 and left
        // offset 5, x = 27 gives floor(22 / 10) = 2.
        int x = (int) Math.floor((event.getX() - (getWidth() - cellSize * patternWidth) / 2) / cellSize);
        int y = (int) Math.floor((event.getY() - (getHeight() - cellSize * patternHeight) / 2) / cellSize);
        if (x >= 0 && x < patternWidth && y >= 0 && y < patternHeight
                && history.get(step)[y * patternWidth + x] != selectIndex) {
            // Editing a clone leaves the current snapshot intact, so undo can return to it.
            int[] cells = history.get(step).clone();
            cells[y * patternWidth + x] = selectIndex;
            edit(cells);
        }
        return true;
    }
}
