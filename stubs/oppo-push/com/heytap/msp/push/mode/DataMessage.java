// Stand-in for OPPO (Heytap) push's DataMessage: a pass-through message (no OPPO channel runs here).
package com.heytap.msp.push.mode;

public class DataMessage {
}
