package androidx.work.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for WorkManager's database: the schedulers enqueued, by configuration. */
public class WorkDatabase {
    public final Map<Object, List<?>> enqueued = new HashMap<>();
}
