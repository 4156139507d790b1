/*
 * Handles a tap on one of five series cells in the color activity. It saves the text in markInput
 * into markGrid at the current row and column, highlights the tapped tab, moves selectedColumn to
 * cellIndex minus one and loads that cell's saved text back into markInput. It shares selectedRow,
 * selectedColumn, markGrid and markInput with AimeiseColorActivity, so a row change made elsewhere
 * decides which row these reads and writes use.
 */
package com.calvilin.ui.aimeise;

import com.calvilin.R;
import android.view.View;
import android.widget.TextView;

final class CellSelectListener implements View.OnClickListener {
	private AimeiseColorActivity activity;
	/**
	 * Counted from 1, and only 1 to 5 are handled, matching seriesLabel1 to seriesLabel5 and the
	 * tab numbers passed to highlightTab.
	 */
	private int cellIndex;

	public CellSelectListener(AimeiseColorActivity colorActivity, int index) {
		this.activity = colorActivity;
		this.cellIndex = index;
	}

	@Override
	public final void onClick(View view) {
		// Stays null unless cellIndex matches one of the branches below.
		TextView cellView = null;
		// Each branch stores the input under the old position before moving, because the reverse
		// order would write the text into the new cell. Example: cellIndex 4 highlights tab 4 and
		// sets selectedColumn to 3.
		if (this.cellIndex == 1) {
			this.activity.markGrid[this.activity.selectedRow][this.activity.selectedColumn] = this.activity.markInput.getText().toString();
			// The label is searched for inside the clicked view, so that view must contain
			// seriesLabel1.
			cellView = (TextView) view.findViewById(R.id.seriesLabel1);
			this.activity.highlightTab(1);
			this.activity.selectedColumn = 0;
			this.activity.markInput.setText(this.activity.markGrid[this.activity.selectedRow][this.activity.selectedColumn]);
		}
		if (this.cellIndex == 2) {
			this.activity.markGrid[this.activity.selectedRow][this.activity.selectedColumn] = this.activity.markInput.getText().toString();
			cellView = (TextView) view.findViewById(R.id.seriesLabel2);
			this.activity.highlightTab(2);
			this.activity.selectedColumn = 1;
			this.activity.markInput.setText(this.activity.markGrid[this.activity.selectedRow][this.activity.selectedColumn]);
		}
		if (this.cellIndex == 3) {
			this.activity.markGrid[this.activity.selectedRow][this.activity.selectedColumn] = this.activity.markInput.getText().toString();
			cellView = (TextView) view.findViewById(R.id.seriesLabel3);
			this.activity.highlightTab(3);
			this.activity.selectedColumn = 2;
			this.activity.markInput.setText(this.activity.markGrid[this.activity.selectedRow][this.activity.selectedColumn]);
		}
		if (this.cellIndex == 4) {
			this.activity.markGrid[this.activity.selectedRow][this.activity.selectedColumn] = this.activity.markInput.getText().toString();
            cellView = (TextView) view.findViewById(R.id.seriesLabel4);
            this.activity.highlightTab(4);
            this.activity.selectedColumn = 3;
			this.activity.markInput.setText(this.activity.markGrid[this.activity.selectedRow][this.activity.selectedColumn]);
		}
		if (this.cellIndex == 5) {
            this.activity.markGrid[this.activity.selectedRow][this.activity.selectedColumn] = this.activity.markInput.getText().toString();
            cellView = (TextView) view.findViewById(R.id.seriesLabel5);
            this.activity.highlightTab(5);
            this.activity.selectedColumn = 4;
			this.activity.markInput.setText(this.activity.markGrid[this.activity.selectedRow][this.activity.selectedColumn]);
        }
        cellView.getTag().toString();
    }
    }
