/*
 * Login response: the shared envelope carrying a User in data.
 */
package com.peldedor.worksheet.app.main.dto;

import com.peldedor.worksheet.app.main.entity.User;

/**
 * 登陆实体类
 */
public class UserDto extends BaseDto {
    public User data;
}
