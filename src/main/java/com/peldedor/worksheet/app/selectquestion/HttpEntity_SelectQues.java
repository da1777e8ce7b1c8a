/*
 * Response wrapper that adds a SelectQuesInfo payload to BaseDto.
 */
package com.peldedor.worksheet.app.selectquestion;

import com.peldedor.worksheet.app.main.dto.BaseDto;

public class HttpEntity_SelectQues extends BaseDto
{
    public SelectQuesInfo data;
}
