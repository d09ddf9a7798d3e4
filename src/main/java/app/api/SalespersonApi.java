package app.api;

import ai.o_2;
import ai.p_2;
import ai.s_2;


import salesperson.AllSalesPersons;
import salesperson.SalesPerson;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All paths share the sales/salespersons base. Each method's last parameter is typed by the result
 * it expects.
 */
public interface SalespersonApi {

    @ai.f_2("sales/salespersons")
    Object listSalespersons(Continuation<? super AllSalesPersons> $completion);

    @o_2("sales/salespersons")
    Object createSalesperson(@ai.a_2 SalesPerson salesPerson, Continuation<? super SalesPerson> $completion);

    /**
     * The "id" tag must keep the name of the {id} placeholder in the path.
     */
    @p_2("sales/salespersons/{id}")
    Object updateSalesperson(@s_2("id") long salesPersonId, @ai.a_2 SalesPerson salesPerson, Continuation<? super SalesPerson> $completion);

    /**
     * The result is typed as Unit, not SalesPerson.
     */
    @ai.b_2("sales/salespersons/{id}")
    Object deleteSalesperson(@s_2("id") long salesPersonId, Continuation<? super Unit> $completion);
}
