/*
 * Collects the string keys of upload payloads, grouped into nested interfaces: common entry
 * fields, module names, switches, and field names for crash, ANR, network, memory and load data.
 * Interface fields are implicitly public static final constants.
 */
package oms.mmc.performance.constant;

public interface UploadKeys {
    /**
     * Field names that describe the app, the device, the network and the log entry itself.
     */
    interface LogKeys {
        String APP_ID = "app_id";
        String APP_NAME = "app_name";
        String APP_VERSION = "app_version";
        String UNIQUE_ID = "unique_id";
        String SYS = "sys";
        String SYS_VERSION = "sys_version";
        String EQUIPMENT_BRAND = "equipment_brand";
        String EQUIPMENT_CODE = "equipment_code";
        String PHONE_OPERATOR = "phone_operator";
        /**
         * This has the same text as ModuleKeys.NETWORK, so the JSON object in which a key appears
         * decides what it means.
         */
        String NETWORK = "network";
        String CHANNEL = "channel";
        String JAILBREAK = "jailbreak";
        String LOG_TYPE = "log_type";
        String LOG_TIME = "log_time";
        String LOG_ID = "log_id";
        String ATTR = "attr";
    }

    interface ModuleKeys {
        String START_TIME = "start_time";
        String FPS = "fps";
        String MEMORY = "memory";
        String CPU = "cpu";
        String CRASH = "crash";
        String ANR = "anr";
        String NETWORK = "network";
    }

    interface SwitchKeys {
        /**
         * The value contains non-ASCII separator characters, so it only matches a key spelled with
         * those exact characters.
         */
        String START_NET_CRASH = "start、net、crash";
        String MMC_QPM_OPEN = "mmc_qpm_open";
    }

    interface CrashKeys {
        String CRASH_DATE = "crash_date";
        String CRASH_NAME = "crash_name";
        String CRASH_REASON = "crash_reason";
        String CRASH_STACK = "crash_stack";
    }

    interface AnrKeys {
        String ANR_START_DATE = "anr_start_date";
        String ANR_END_DATE = "anr_end_date";
        String ANR_DURATION = "anr_duration";
        String ANR_STACK_INFO = "anr_stack_info";
    }

    interface NetworkKeys {
        String NETWORK_HOST = "network_host";
        String NETWORK_PATH = "network_path";
        String NETWORK_START_DATE = "network_start_date";
        String NETWORK_END_DATE = "network_end_date";
        String NETWORK_REQUEST_METHOD = "network_request_method";
        String NETWORK_DURATION = "network_duration";
        String NETWORK_REQUEST_DATA_LENGTH = "network_request_data_length";
        String NETWORK_RESPONSE_DATA_LENGTH = "network_response_data_length";
        String NETWORK_RESPONSE_CODE = "network_response_code";
        String NETWORK_RESPONSE_ERROR_BODY = "network_response_error_body";
    }

    /**
     * A recording window with start and end times, the average, minimum and maximum values, and
     * page fields paired with the minimum and maximum.
     */
    interface MemoryKeys {
        String MEMORY_RECORD_START_TIME = "memory_record_start_time";
        String MEMORY_RECORD_END_TIME = "memory_record_end_time";
        String MEMORY_MIN_PAGE = "memory_min_page";
        String MEMORY_MAX_PAGE = "memory_max_page";
        String MEMORY_AVERAGE_VALUE = "memory_average_value";
        String MEMORY_MIN_VALUE = "memory_min_value";
        String MEMORY_MAX_VALUE = "memory_max_value";
    }

    /**
     * Load data is a list under load_array, with start_duration as a field name.
     */
    interface LoadKeys {
        String LOAD_ARRAY = "load_array";
        String START_DURATION = "start_duration";
    }

}
