package observers;

import java.util.*;

/** Stand-in for a registrations owner. */
public class RegistrationOwner {
    public final List<Registration> registrations = new ArrayList<>();
}
