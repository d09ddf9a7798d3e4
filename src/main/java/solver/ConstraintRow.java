/*
 * Holds one row of a linear system: a basic variable, a constant and a coefficient per variable
 * kept in a RowStorage, printed as "basic = constant + terms". Builder methods fill coefficients
 * for common constraint shapes. setBasicVariable then solves the row for one variable and
 * normalizes it. updateFromSystem and updateFromRow fold known values or other rows' definitions
 * into the constant, and mark the row solved once no terms remain. findPivotCandidate picks the
 * entry with the most negative coefficient among eligible variables. Most methods reach rowStorage
 * directly, so it must be set before they are called.
 */
package solver;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;

import java.util.ArrayList;

public class ConstraintRow implements LinearSystem.RowStrategy {
    /**
     * Variable this row defines; null while the row is still an unsolved equation equal to zero.
     */
    public SolverVariable basicVariable = null;
    public RowStorage rowStorage;
    /**
     * Constant term on the right-hand side; setBasicVariable divides it along with every
     * coefficient.
     */
    public float constantValue = 0;
    public ArrayList<SolverVariable> variables = new ArrayList<SolverVariable>();
    /**
     * Set by the update methods once every term has been folded away; clear leaves it as it is.
     */
    public boolean solved = false;

    /**
     * Coefficient store for the row's terms, addressed both by variable and by position so callers
     * can scan entries with size, variableAt and valueAt.
     */
    public interface RowStorage {
        void clear();
        void invert();
        float valueAt(int index);
        SolverVariable variableAt(int index);
        void divideBy(float multiplier);
        int size();
        void add(SolverVariable v, float value, boolean removeFromDefinition);
        float remove(SolverVariable v, boolean removeFromDefinition);
        float get(SolverVariable v);
        void put(SolverVariable v, float amount);
        float substitute(ConstraintRow row, boolean removeFromDefinition);
        boolean contains(SolverVariable deferred);
    }

    /**
     * Leaves rowStorage null, so a storage must be assigned before any method that touches it.
     */
    public ConstraintRow() {
    }

    /**
     * The given InAppManager is passed to the array-backed storage as its cache.
     */
    public ConstraintRow(InAppManager cache) {
        rowStorage = new ArrayVariableStorage(this, cache);
    }

    @Override
    public void clear() {
        // Resets storage, basic variable and constant so the row reads as empty, but leaves the
        // solved flag untouched.
        this.rowStorage.clear();
        this.basicVariable = null;
        this.constantValue = 0;
    }

    @Override
    public boolean isEmpty() {
        return basicVariable == null && constantValue == 0 && rowStorage.size() == 0;
    }

    /**
     * Solves the row for the given variable. Example: storage {x:2, y:-1}, constant 4, no basic;
     * choosing x removes coefficient 2, so amount is -2, the constant becomes -2 and y becomes
     * 0.5, giving x = -2 + 0.5y. The variable must carry a nonzero coefficient, because the amount
     * is used as a divisor.
     */
    public void setBasicVariable(SolverVariable variable) {
        SolverVariable pivot = this.basicVariable;
        // A previous basic variable moves back into the terms with coefficient -1 and loses its
        // definition id, so the equation still holds before the new pivot is taken out.
        if (pivot != null) {
            rowStorage.put(pivot, -1);
            this.basicVariable.definitionId = -1;
            this.basicVariable = null;
        }
        float amount = rowStorage.remove(variable, true) * -1;
        this.basicVariable = variable;
        // An amount of exactly 1 means the row is already normalized, so the division is skipped.
        if (amount == 1) {
            return;
        }
        this.constantValue /= amount;
        rowStorage.divideBy(amount);
    }

    /**
     * Only acts when the variable's value is final; other variables leave the row unchanged.
     */
    public void updateFromSystem(LinearSystem system, SolverVariable variable, boolean cache) {
        if (variable.isFinalValue) {
            float amount = rowStorage.get(variable);
            // Substitutes the known value. Example: coefficient 3 and computed value 5 add 15 to
            // the constant.
            this.constantValue += (variable.computedValue * amount);
            rowStorage.remove(variable, cache);
            if (cache) {
                variable.removeFromRow(this);
            }

            // Once nothing but the constant remains, the row and the system are both flagged as
            // having solved rows.
            if (rowStorage.size() == 0) {
                this.solved = true;
                system.hasSolvedRows = true;
            }
        }
    }

    /**
     * Replaces the other row's basic variable with that row's definition. The storage returns the
     * coefficient the variable had, which scales the other row's constant. Example: 2 of y with y
     * = 3 + ... adds 6.
     */
    public void updateFromRow(LinearSystem system, ConstraintRow row, boolean cache) {
        float amount = rowStorage.substitute(row, cache);
        this.constantValue += (row.constantValue * amount);
        if (cache) {
            row.basicVariable.removeFromRow(this);
        }
        // Unlike updateFromSystem, this marks the row solved only when it also has a basic
        // variable.
        if (basicVariable != null && rowStorage.size() == 0) {
            this.solved = true;
            system.hasSolvedRows = true;
        }
    }

    /**
     * Adds a matched error pair: the "ep" variable with +1 and the "em" variable with -1, both
     * created with the given strength.
     */
    public ConstraintRow addSingleBound(LinearSystem lss, int x) {
        rowStorage.put(lss.createErrorVariable(x, "ep"), 1);
        rowStorage.put(lss.createErrorVariable(x, "em"), -1);
        return this;
    }

    /**
     * Builds -a + b + f·c - f·e with f as fAmount; entries are put in, so an existing coefficient
     * for the same variable is replaced.
     */
    public ConstraintRow addFourTerm(SolverVariable a, SolverVariable b, SolverVariable c, SolverVariable e, float fAmount) {
        rowStorage.put(a, -1);
        rowStorage.put(b, 1);
        rowStorage.put(c, fAmount);
        rowStorage.put(e, -fAmount);
        return this;
    }

    /**
     * Builds margin - a + b + c. A zero margin leaves the constant as it was.
     */
    public ConstraintRow createRowLowerBound(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, int margin) {
        boolean n = false;
        if (margin != 0) {
            // A negative margin is stored as its absolute value and every sign flips, which is the
            // same equation times -1. Example: margin -5 gives 5 + a - b - c instead of -5 - a + b
            // + c.
            if (margin < 0) {
                margin *= -1;
                n = true;
            }

            this.constantValue = (int)margin;
        }

        if (!n) {
            rowStorage.put(variableA, -1);
            rowStorage.put(variableB, 1);
            rowStorage.put(variableC, 1);
        } else {
            rowStorage.put(variableA, 1);
            rowStorage.put(variableB, -1);
            rowStorage.put(variableC, -1);
        }

        return this;
    }

    /**
     * Same shape as the lower-bound row, except c takes the opposite sign: margin - a + b - c,
     * with every sign flipped for a negative margin.
     */
    public ConstraintRow createRowUpperBound(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, int margin) {
        boolean n = false;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                n = true;
            }

            this.constantValue = (int)margin;
        }

        if (!n) {
            rowStorage.put(variableA, -1);
            rowStorage.put(variableB, 1);
            rowStorage.put(variableC, -1);
        } else {
            rowStorage.put(variableA, 1);
            rowStorage.put(variableB, -1);
            rowStorage.put(variableC, 1);
        }

        return this;
    }

    /**
     * Builds 0.5(c + d) - 0.5(a + b) - bias, which ties the midpoint of c and d to the midpoint of
     * a and b, offset by bias.
     */
    public ConstraintRow createRowCenteredPair(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, SolverVariable variableD, float bias) {
        rowStorage.put(variableC, 0.5f);
        rowStorage.put(variableD, 0.5f);
        rowStorage.put(variableA, -0.5f);
        rowStorage.put(variableB, -0.5f);
        this.constantValue = -bias;
        return this;
    }

    /**
     * Delegates with no target to exclude, so only the avoid array filters candidates.
     */
    @Override
    public SolverVariable pickPivot(LinearSystem lss, boolean[] avoid) {
        return findPivotCandidate(avoid, (SolverVariable) null);
    }

    /**
     * True when the variable is used at most once.
     */
    public final boolean isSimple(SolverVariable v) {
        return v.usageCount <= 1;
    }

    /**
     * Scans entries with a negative coefficient and keeps the most negative one. Returns null when
     * no entry qualifies. Example: -1 (type 3), -4 (type 4), -4 (type 3) picks the second.
     */
    public final SolverVariable findPivotCandidate(boolean[] avoid, SolverVariable target) {
        int myLen = this.rowStorage.size();
        SolverVariable retVal = null;
        float value = 0;
        for (int i = 0; i < myLen; i++) {
            float currentValue = this.rowStorage.valueAt(i);
            if (currentValue < 0) {
                SolverVariable v = this.rowStorage.variableAt(i);
                if (avoid != null) {
                    // The avoid array is indexed by variable id, so it must be at least as long as
                    // the largest id that appears.
                    if (avoid[v.id] == true) {
                        continue;
                    }
                }
                if (v == target) {
                    continue;
                }
                // only variables of type 3 or 4 are pivot candidates
                if (v.type == 3 || v.type == 4) {
                    // The strict comparison keeps the first entry found when coefficients tie.
                    if (currentValue < value) {
                        value = currentValue;
                        retVal = v;
                    }
                }
            }
        }
        return retVal;
    }

    // The weight of an error variable grows with its strength.
    @Override
    public void addError(SolverVariable error) {
        // Strengths 0, 1 and any unlisted value weigh 1; each step from 2 to 5 multiplies the
        // weight by 1000.
        float weight = 1;
        switch (error.strength) {
            case 0:
                weight = 1 * 1;
                break;
            case 1:
                weight = 1;
                break;
            case 2:
                weight = 1000;
                break;
            case 3:
                weight = 1000000;
                break;
            case 4:
                weight = 1000000000;
                break;
            case 5:
                // The long literal is converted to float, so this weight is held only to float
                // precision.
                weight = 1000000000000L;
                break;
            default:
                weight = 1;
        }
        rowStorage.put(error, weight);
    }

    /**
     * Formats the row as "basic = constant ± terms", using 0 for a missing basic variable. Null
     * variables and zero coefficients are skipped, and a coefficient of 1 is left out. Example:
     * basic x, constant 0, terms {y:-1, z:2.5} gives "x = - y + 2.5 z".
     */
    @Override
    public String toString() {
        String s = "";
        if (basicVariable == null) {
            s += "0";
        } else {
            s += basicVariable;
        }
        s += " = ";

        boolean addedElement = false;
        if (constantValue != 0) {
            s += constantValue;
            addedElement = true;
        }
        int count = rowStorage.size();
        for (int i = 0; i < count; i++) {
            SolverVariable v = rowStorage.variableAt(i);
            if (v == null) {
                continue;
            }
            float amount = rowStorage.valueAt(i);
            if (amount == 0) {
                continue;
            }
            String name = v.toString();
            // The first printed term shows only a leading "- " when negative; later terms are
            // joined with " + " or " - ", with the amount made positive.
            if (!addedElement) {
                if (amount < 0) {
                    s += "- ";
                    amount *= -1;
                }
            } else {
                if (amount > 0) {
                    s += " + ";
                } else {
                    s += " - ";
                    amount *= -1;
                }
            }
            if (amount == 1) {
                s += name;
            } else {
                s += amount + " " + name;
            }
            addedElement = true;
        }
        // An empty right-hand side prints as "0.0".
        if (!addedElement) {
            s += "0.0";
        }
        return s;
    }
}
