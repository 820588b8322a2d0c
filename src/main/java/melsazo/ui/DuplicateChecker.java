package melsazo.ui;

import java.util.Iterator;
import java.util.List;

import melsazo.ui.data.model.Category;
import melsazo.ui.data.model.ItemGroup;
import melsazo.ui.data.model.Kind;
import melsazo.ui.data.model.Label;
import melsazo.ui.data.model.Status;
import melsazo.ui.data.model.Tag;
import melsazo.ui.data.model.Unit;
import melsazo.ui.data.service.CategoryService;
import melsazo.ui.data.service.ItemGroupService;
import melsazo.ui.data.service.KindService;
import melsazo.ui.data.service.LabelService;
import melsazo.ui.data.service.StatusService;
import melsazo.ui.data.service.TagService;
import melsazo.ui.data.service.UnitService;

public class DuplicateChecker {
    /**
     * A duplicate is another stored record with exactly the same name, compared case-sensitively.
     * With current null, as when creating a record, any match counts. Otherwise the record's own
     * id is excluded. Ids are compared with !=, which compares values for primitives but identity
     * for boxed objects.
     */
    public static boolean isDuplicate(Category current, String val) throws AppException {
        Iterator<Category> it = ((List<Category>) CategoryService.loadAll()).iterator();
        while (it.hasNext()) {
            Category ob = it.next();
            if (ob.getName().equals(val)) {
                if (current == null) {
                    return true;
                }
                if (current.getId() != ob.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rule as for Category: a case-sensitive name match on another id, or any match when
     * current is null.
     */
    public static boolean isDuplicate(Unit current, String val) throws AppException {
        Iterator<Unit> it = ((List<Unit>) UnitService.loadAll()).iterator();
        while (it.hasNext()) {
            Unit ob = it.next();
            if (ob.getName().equals(val)) {
                if (current == null) {
                    return true;
                }
                if (current.getId() != ob.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rule as for Category: a case-sensitive name match on another id, or any match when
     * current is null.
     */
    public static boolean isDuplicate(ItemGroup current, String val) throws AppException {
        Iterator<ItemGroup> it = ((List<ItemGroup>) ItemGroupService.loadAll()).iterator();
        while (it.hasNext()) {
            ItemGroup ob = it.next();
            if (ob.getName().equals(val)) {
                if (current == null) {
                    return true;
                }
                if (current.getId() != ob.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rule as for Category: a case-sensitive name match on another id, or any match when
     * current is null.
     */
    public static boolean isDuplicate(Status current, String val) throws AppException {
        Iterator<Status> it = ((List<Status>) StatusService.loadAll()).iterator();
        while (it.hasNext()) {
            Status ob = it.next();
            if (ob.getName().equals(val)) {
                if (current == null) {
                    return true;
                }
                if (current.getId() != ob.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rule as for Category: a case-sensitive name match on another id, or any match when
     * current is null.
     */
    public static boolean isDuplicate(Tag current, String val) throws AppException {
        Iterator<Tag> it = ((List<Tag>) TagService.loadAll()).iterator();
        while (it.hasNext()) {
            Tag ob = it.next();
            if (ob.getName().equals(val)) {
                if (current == null) {
                    return true;
                }
                if (current.getId() != ob.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rule as for Category: a case-sensitive name match on another id, or any match when
     * current is null.
     */
    public static boolean isDuplicate(Label current, String val) throws AppException {
        Iterator<Label> it = ((List<Label>) LabelService.loadAll()).iterator();
        while (it.hasNext()) {
            Label ob = it.next();
            if (ob.getName().equals(val)) {
                if (current == null) {
                    return true;
                }
                if (current.getId() != ob.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rule as for Category: a case-sensitive name match on another id, or any match when
     * current is null.
     */
    public static boolean isDuplicate(Kind current, String val) throws AppException {
        Iterator<Kind> it = ((List<Kind>) KindService.loadAll()).iterator();
        while (it.hasNext()) {
            Kind ob = it.next();
            if (ob.getName().equals(val)) {
                if (current == null) {
                    return true;
                }
                if (current.getId() != ob.getId()) {
                    return true;
                }
            }
        }
        return false;
    }
}
