package observers;

/** Stand-in for an observer registration: owner, key, removal callback, removed flag; it joins its owner's list. */
public class Registration {
    public final RegistrationOwner owner;
    public final Object key;
    public final RemovalCallback callback;
    public boolean removed;

    public Registration(RegistrationOwner owner, Object key, RemovalCallback callback) {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
        owner.registrations.add(this);
    }
}
