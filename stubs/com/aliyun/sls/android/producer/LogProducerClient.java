// Stand-in for the Aliyun SLS log producer: keeps a copy of each log added, in memory (sends nothing).
package com.aliyun.sls.android.producer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LogProducerClient {
    /** The content of every log added, oldest first. */
    public final List<Map<String, String>> added = new ArrayList<>();

    public LogProducerClient(LogProducerConfig config) {
    }

    public void addLog(Log log) {
        added.add(new LinkedHashMap<>(log.getContent()));
    }
}
