// Stand-in for the Aliyun SLS log producer (sends nothing, see LogProducerClient): where logs would go.
package com.aliyun.sls.android.producer;

public class LogProducerConfig {
    public LogProducerConfig(String endpoint, String project, String logstore, String accessKeyId, String accessKeySecret) {
    }
}
