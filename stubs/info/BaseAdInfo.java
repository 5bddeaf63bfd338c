// Stand-in for the QiMing SDK's base of the ad-info results (a type only).
package info;

public class BaseAdInfo {
}
