package observers;

import java.util.*;

/** Stand-in for the object that holds observer registrations, in registrations. */
public class RegistrationOwner {
    public final List<Registration> registrations = new ArrayList<>();
}
