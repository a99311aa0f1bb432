/*
 * Lists the three chart settings: symbol, time interval and chart type.
 */
package com.brilaria.chartfeature;

public enum ChartOptions 
{
    Symbol, 
    TimeInterval, 
    ChartType
}
