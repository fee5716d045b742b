/*
 * Declares an empty class with no fields or behaviour.
 */
package com.brimevia.gameservice.service.user.pojo;

public class VideoConfig {
}
