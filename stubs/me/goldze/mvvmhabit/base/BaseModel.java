// Stand-in for MVVMHabit's BaseModel: the repository base class.
package me.goldze.mvvmhabit.base;

public class BaseModel {
}
