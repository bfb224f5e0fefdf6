/*
 * Single-value enum of download priorities; only MEDIUM exists.
 */
package app.download;

public enum Priority {
    MEDIUM
}
