/*
 * Reuses CommonGameResponse as is: reward, user and game item keys.
 */
package com.brimevia.gameservice.service.game.response;

public class JunkFilesResponse extends CommonGameResponse {
}
