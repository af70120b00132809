/*
 * Builds a three-column scene2d table with one row per stat in a stat container (name, value,
 * delta) and refreshes it from a StatSet. The constructor creates a StatRow for each StatInfo in
 * list order and adds its three labels. setTable and setTableDelta push values into those rows and
 * re-pack the table. Delta visibility, label widths, fades and an optional heading label on the
 * stage all act on the same statRows list.
 */
package pyramide9.preui.layouts;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;

import pyramide9.datamodel.StatInfo;
import pyramide9.datamodel.creature.skills.StatSet;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.preui.elements.PyramideLabel;
import pyramide9.preui.elements.PyramideTable;

/**
 * a Table of StatRows. Autopopulated by building it with a stat container as parameter.
 *
 *
 */
public class StatTable extends PyramideTable {

    public PyramideLabel name = null;
    // single, to be displayed above table
    public Label.LabelStyle style;
    public ArrayList<StatRow> statRows;
    public int gapSizeY = 10;

    public StatTable(final NodeMapContainer<StatInfo> fullStatList) {
        this(fullStatList, null);
    }

    /**
     * Works in two passes: first it finds the widest name label, then it gives every name label
     * that width. Names of 80, 120 and 95 all become 120, so the value columns line up.
     */
    public void setToWidestElement() {
        float largestWidth = 0;
        for (final StatRow row : statRows) {
            if (row.statName.getWidth() > largestWidth) {
                largestWidth = row.statName.getWidth();
            }
        }
        for (final StatRow row : statRows) {
            row.statName.setWidth(largestWidth);
            row.statName.invalidate();
        }
    }

    /**
     * gapSizeY is a field initializer, so it already holds 10 when each row is padded here.
     */
    public StatTable(
            final NodeMapContainer<StatInfo> fullStatList,
            final Label.LabelStyle setStyle) {
        statRows = new java.util.ArrayList<StatRow>();
        style = setStyle;
        for (final StatInfo stat : fullStatList.list) {
            final StatRow statRow =
                    new StatRow(fullStatList, stat.getContainerID(), style);
            statRows.add(statRow);
            row().pad(gapSizeY);
            add(statRow.statName);
            add(statRow.statValue);
            add(statRow.statValueDelta);

        }
        // TODO: rearrange alignments! Maybe in constructor?
    }

    public void setTableDelta(final StatSet stats) {
        for (final StatRow statRow : statRows) {
            statRow.setDeltaValue(stats);
        }
        pack();
    }

    public void setTable(final StatSet stats) {
        for (final StatRow statRow : statRows) {
            statRow.setValue(stats);
        }
        pack();
    }

    /**
     * The first call needs the table already on a stage and at least one row, because it adds the
     * label to the stage and places it 50 above the first name row. Later calls only change the
     * text, not the position.
     */
    public void setName(final String toName) {
        if (name == null) {
            name = new PyramideLabel(toName);
            getStage().addActor(name);
            name.setPosition(getX(),
                    statRows.get(0).statName.getY() + getY() + 50);
        } else {
            name.setText(toName);
        }
    }

    public void fadeout() {
        // quick&dirty way to hide table until it changes anyway. TODO: make proper functions.
        addAction(Actions.fadeOut(0));
    }

    /**
     * Runs a 0.1 s fade out and then a 0.1 s fade in, so the table is fully visible again after
     * 0.2 s.
     */
    public void fadein() {
        // fade in as soon as possible after mere .1 second
        addAction(Actions.sequence(Actions.fadeOut(0.1f), Actions.fadeIn(0.1f)));
    }

    public void showDelta() {
        for (final StatRow statRow : statRows) {
            statRow.statValueDelta.setVisible(true);
        }
    }

    public void hideDelta() {
        for (final StatRow statRow : statRows) {
            statRow.statValueDelta.setVisible(false);
        }
    }
}
