/*
 * Same JSON shape as LoginResponse, inheriting all three of its fields unchanged.
 */
package com.brimevia.gameservice.service.user.response;

public class UpdateUserResponse extends LoginResponse{
}
