/*
 * Holds entities that keep their data in a metadata aspect, and wraps an ArrayList behind the List
 * interface. Lookups by code, container ID, group, tag and custom value, and random picks within a
 * rating range, all read that metadata rather than the entity itself. Bulk operations such as
 * shuffle, addAll, removeAll and extractEntities go through the overridable add, remove and clear,
 * so subclasses that keep extra indexes stay in step with the list. Group and tag lookups that
 * find nothing dump the contents through outputValues, and several List methods throw
 * UnsupportedOperationException.
 */
package pyramide9.objects.containers;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import pyramide9.archetypes.rpg.aspects.holders.MetadataHolderAspect;
import pyramide9.mvc2.model.EntityModel;
import pyramide9.objects.dices.Dice;
import org.newdawn.slick.util.Log;

public class AspectfulNodeBulkContainer<t extends MetadataHolderAspect> implements List<t> {

    /**
     * Backing store for the List methods here; subclass index maps are only updated when changes
     * go through add, remove and clear, not when this public list is changed directly.
     */
    public List<t> list;
    /**
     * Custom int value codes registered by addCustomValueInt, kept without duplicates in the case
     * given.
     */
    public List<String> customValuesInt = new ArrayList<>();
    /**
     * String custom value codes, stored in lower case so registering "Hp" after "hp" adds nothing.
     */
    public List<String> customValuesString = new ArrayList<>();

    public AspectfulNodeBulkContainer() {
        list = new ArrayList<>();
    }

    /**
     * Copies the element references of the given list, so later changes to either list do not
     * affect the other.
     */
    public AspectfulNodeBulkContainer(List<t> fromList) {
        list = new ArrayList<>(fromList);
    }

    public t getByIndex(int byIndex) {
        return list.get(byIndex);
    }

    /**
     * Rebuilds the order by drawing random elements from a temporary copy one at a time; clearing
     * and refilling through this.clear and this.add lets subclasses drop and rebuild their
     * indexes.
     */
    public void shuffle() {
        AspectfulNodeBulkContainer<t> shuffleBuffer = new AspectfulNodeBulkContainer<>();
        shuffleBuffer.addAll(this);
        this.clear();
        while (!shuffleBuffer.isEmpty()) {
            // Removing each drawn element from the buffer makes the loop end; with a reference
            // stored twice, remove drops only one copy per round, so both copies still come back.
            t element = shuffleBuffer.getRandomEntity();
            this.add(element);
            shuffleBuffer.remove(element);
        }
    }

    /**
     * Draws random entities until one has a metadata rating within minLevel..maxLevel inclusive,
     * counting down from 100.
     */
    public t getRandomEntity(int minLevel, int maxLevel) {

        int failCount = 100;
        t result;
        do {
            result = getRandomEntity();
            failCount--;
        } while ((result.getMetadata().getRating() < minLevel || result.getMetadata().getRating() > maxLevel) && failCount > 0);
        // The counter reaches zero on the hundredth draw and that case returns null even if the
        // draw fit, so only a match within the first 99 draws is returned; e.g. with range 3..5,
        // draws rated 1, 7 and then 4 leave 97 and the rated-4 entity comes back.
        if (failCount <= 0)
            return null;
        else
            return result;
    }

    /**
     * Static helper for any list of entity models: null for an empty list, otherwise the element
     * at the index Dice.getRandomValue(0, size) gives.
     */
    public static <T extends EntityModel> T getRandom(List<T> fromList) {

        if (!fromList.isEmpty())
            return fromList.get(Dice.getRandomValue(0, fromList.size()));
        else
            return null;

    }

    /**
     * Index comes from Dice.getRandomValue with bounds 0 and size; returns null when empty.
     */
    public t getRandomEntity() {

        if (!this.isEmpty())
            return this.getByIndex(Dice.getRandomValue(0, this.size()));
        else
            return null;

    }

    /**
     * Collects up to amount distinct entities in the rating range; amount is first capped at the
     * size, e.g. 5 requested from 3 entities becomes 3.
     */
    public ArrayList<t> getRandomEntities(int minLevel, int maxLevel, int amount) {
        int failCount = 100;
        if (amount > this.size())
            amount = this.size();
        ArrayList<t> result = new ArrayList<>();
        // The outer counter allows 100 attempts, each of which may itself make up to 100 draws, so
        // the result can be shorter than amount when matches are rare or already taken.
        while (result.size() < amount && failCount > 0) {
            t entity = getRandomEntity(minLevel, maxLevel);
            failCount--;
            // A null means the inner search gave up; that attempt still counts against failCount.
            if (entity == null) {

            } else if (!result.contains(entity))
                result.add(entity);
        }
        return result;
    }

    /**
     * Same as above but with 200 attempts and skipping anything in discardList; amount is capped
     * at this container's size, not at the number of entities left after discarding.
     */
    public ArrayList<t> getRandomEntities(int minLevel, int maxLevel, int amount, ArrayList<t> discardList) {
        int failCount = 200;
        if (amount > this.size())
            amount = this.size();
        ArrayList<t> result = new ArrayList<>();
        while (result.size() < amount && failCount > 0) {
            t entity = getRandomEntity(minLevel, maxLevel);
            failCount--;
            if (entity == null) {

            } else if (!result.contains(entity) && !discardList.contains(entity))
                result.add(entity);
        }
        return result;
    }

    /**
     * Searches through getByCode, so a subclass override of that lookup is used here too.
     */
    public boolean containsWithCode(String byCode) {
        return getByCode(byCode) != null;
    }

    /**
     * When no entity has the code, remove receives null; the backing list then removes a stored
     * null element only if one exists.
     */
    public void removeByCode(String byCode) {
        this.remove(this.getByCode(byCode));
    }

    /**
     * Linear search returning the first entity whose metadata ID equals byCode, or null; if codes
     * repeat, the earliest wins.
     */
    public t getByCode(String byCode) {
        for (t entity : list) {
            if (entity.getMetadata().getId().equals(byCode))
                return entity;
        }
        return null;
    }

    /**
     * Linear search on the metadata container ID; first match or null.
     */
    public t getByID(int ID) {
        for (t entity : list) {
            if (entity.getMetadata().getContainerID() == (ID))
                return entity;
        }
        return null;
    }

    /**
     * Logs each entity's container ID, code and tags, or a single warning line when empty.
     */
    public void outputValues() {
        if (list.isEmpty())
            Gdx.app.log("warn", "empty list");
        for (t entity : list) {
            Log.warn("ID: " + entity.getMetadata().getContainerID() + "; code: " + entity.getMetadata().getId());
            entity.getMetadata().outputTags();
        }
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return list.contains(o);
    }

    @Override
    public Iterator<t> iterator() {
        return list.iterator();
    }

    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean add(t e) {
        return list.add(e);
    }

    @Override
    public boolean remove(Object o) {
        return list.remove(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Adds one element at a time through this.add so overrides see every element; returns true
     * even for an empty collection.
     */
    @Override
    public boolean addAll(Collection<? extends t> c) {
        for (t entity : c) {
            this.add(entity);
        }
        return true;
    }

    @Override
    public boolean addAll(int index, Collection<? extends t> c) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Calls this.remove for each item in c, so an item listed twice in c removes two occurrences;
     * always returns true.
     */
    @Override
    public boolean removeAll(Collection<?> c) {
        for (Object entity : c) {
            this.remove(entity);
        }
        return true;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public t set(int index, t element) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void add(int index, t element) {
        list.add(index, element);
    }

    @Override
    public t remove(int index) {
        return list.remove(index);
    }

    @Override
    public int indexOf(Object o) {
        return list.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public ListIterator<t> listIterator() {
        return list.listIterator();
    }

    @Override
    public ListIterator<t> listIterator(int index) {
        return list.listIterator(index);
    }

    @Override
    public List<t> subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Does the same lookup as getByIndex.
     */
    @Deprecated
    @Override
    public t get(int index) {
        return list.get(index);
    }

    /**
     * Ignores a code already registered; the comparison keeps case, unlike addCustomValueString.
     */
    public void addCustomValueInt(String addCode) {
        if (!customValuesInt.contains(addCode))
            customValuesInt.add(addCode);
    }

    public void addCustomValueString(String addCode) {
        if (!customValuesString.contains(addCode.toLowerCase()))
            customValuesString.add(addCode.toLowerCase());
    }

    /**
     * Exact, case-sensitive match on metadata group; an empty result also dumps the contents
     * through outputValues.
     */
    public ArrayList<t> getbyGroup(String group) {
        ArrayList<t> result = new ArrayList<>();
        for (t entity : this.list) {
            if (entity.getMetadata().getGroup().equals(group))
                result.add(entity);
        }
        if (result.isEmpty())
            this.outputValues();

        return result;
    }

    /**
     * Selects entities whose metadata reports the tag; like getbyGroup, logs the contents when
     * nothing matches.
     */
    public List<t> getByTag(String byTag) {
        ArrayList<t> result = new ArrayList<>();
        for (t entity : this.list) {
            if (entity.getMetadata().hasTag(byTag))
                result.add(entity);
        }
        if (result.isEmpty())
            this.outputValues();

        return result;
    }

    /**
     * Returns the first entity whose custom int value for the code equals value, or null.
     */
    public t getByCustomIntValue(String customValue, int value) {
        for (t entity : this.list) {
            if (entity.getMetadata().getCustomValue(customValue) == value)
                return entity;
        }
        return null;

    }

    /**
     * Takes the first amount entities in list order without removing them; an amount above the
     * size makes the backing list throw IndexOutOfBoundsException.
     */
    public List<t> getEntities(int amount) {
        List<t> result = new ArrayList<>();
        for (int x = 0; x < amount; x++) {
            result.add(this.list.get(x));
        }
        return result;
    }

    /**
     * Removes the copied entities through removeAll, one occurrence each and the earliest first,
     * so subclass indexes are updated as well.
     */
    public List<t> extractEntities(int amount) {
        List<t> result = getEntities(amount);
        this.removeAll(result);
        return result;
    }

}
