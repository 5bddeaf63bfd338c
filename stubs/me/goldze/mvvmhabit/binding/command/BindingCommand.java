// Stand-in for MVVMHabit's BindingCommand: a command a layout binds to and that runs its action.
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand<T> {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

}
