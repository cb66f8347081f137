/*
 * Booth category row that also forms an in-memory tree through its ignored fields. Checking a node
 * pushes its state down to every descendant, then recomputes each ancestor from that ancestor's
 * children.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "booth_category")
public class BoothCategoryEntity {

    public static int MAX_DEPTH = 3;

    @PrimaryKey
    public int id;
    public int content_id;
    public int priority;
    public Integer parent_booth_category_id;
    public String title;

    @Ignore
    public List<BoothCategoryEntity> categories = new ArrayList<>();
    @Ignore
    public boolean checked = false;

    @Ignore
    public boolean expand = false;

    @Ignore
    public BoothCategoryEntity parent;

    @Ignore
    public int depth = 0;

    public void toggleChecked() {
        setChecked(!checked);
    }

    /**
     * Children are updated before ancestors. Example: a parent has children A and B, and A is
     * already checked. Checking B sets the parent checked. Unchecking A later unchecks the parent
     * and every ancestor above it.
     */
    public void setChecked(boolean isChecked) {
        checked = isChecked;
        checkChild();
        checkParent();
    }

    public void checkChild() {
        for (BoothCategoryEntity entity: categories) {
            entity.checked = checked;
            entity.checkChild();
        }
    }

    // The parent is checked only while all of its children are checked
    public void checkParent() {
        if (parent == null) {
            return;
        }
        boolean checked = true;
        for (BoothCategoryEntity entity: parent.categories) {
            if (!entity.checked) {
                checked = false;
                break;
            }
        }
        parent.checked = checked;
        parent.checkParent();
    }
}
