/*
 * Null checks that return a non-null argument unchanged, so they fit inline in assignments.
 * Otherwise they throw with no message, a fixed one, or one filled from a template.
 */
package g.c;

public final class h_2 {

    public static <T> T a(T reference) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException();
    }

    public static <T> T a(T reference, String errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(errorMessage);
    }

    public static <T> T a(T reference, String template, Object argument) {
        if (reference != null) {
            return reference;
        }
        // The template needs exactly one %s; none or several raise IllegalArgumentException
        // instead. Example: "%s is null" with String.class gives "java.lang.String is null".
        if (!template.contains("%s")) {
            throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");
        } else if (template.indexOf("%s") == template.lastIndexOf("%s")) {
            String argumentText;
            if (argument instanceof Class) {
                argumentText = ((Class) argument).getCanonicalName();
            } else {
                argumentText = String.valueOf(argument);
            }
            throw new NullPointerException(template.replace("%s", argumentText));
        } else {
            throw new IllegalArgumentException("errorMessageTemplate has more than one format specifier");
        }
    }

    /**
     * Returns nothing and throws IllegalStateException naming the type, for example
     * "java.lang.String must be set".
     */
    public static <T> void a(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
