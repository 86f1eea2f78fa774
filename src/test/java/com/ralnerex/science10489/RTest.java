/*
 * Uses reflection to check the resource id constants in each class nested in R, requiring that
 * every nested class with fields owns exactly one type byte.
 */
package com.ralnerex.science10489;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    /** Every id is 0x7fTTEEEE: one type byte TT per nested class, no id repeated within a class. */
    @Test
    public void idsFollowPackageTypeEntryLayout() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                // Passing null reads a static field, so an instance field or a field that is not
                // an int throws and fails the test.
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (type == null) {
                    // The first field fixes this class's type byte, e.g. 0x7f030002 gives 0x03.
                    type = (id >> 16) & 0xff;
                    assertTrue("type byte shared: " + name, types.add(type));
                }
                assertEquals(name, (int) type, (id >> 16) & 0xff);
                assertTrue("repeated id: " + name, ids.add(id));
            }
        }
        // Classes without fields add no type byte, so only populated classes count toward the
        // eight.
        assertEquals(8, types.size());
    }
}
