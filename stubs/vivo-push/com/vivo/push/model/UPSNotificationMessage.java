// Stand-in for vivo push's UPSNotificationMessage: a notification message (no vivo channel runs here).
package com.vivo.push.model;

public class UPSNotificationMessage {
}
