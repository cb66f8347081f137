// Stand-in for Fast Android Networking: request priority (kept, not used for ordering).
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
